/*
 * Describes one detail screen to open, either an article identified by its id or a web page
 * identified by a URL, and whether the request came from a deep link or a push. Instances are made
 * only through the nested Builder, whose values the private constructor copies once. Afterwards
 * only the URL, the original URL and the forced-web-view flag can change. getType decides the kind
 * from the article id alone, so an id wins over a URL when both are set.
 */
package pl.lordator.android.lib.apptemplate.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.lordator.android.lib.baseui.model.Model;

@SuppressWarnings("ALL")
public class DetailModel extends Model implements Serializable {

    @Nullable
    private final String articleId;
    @Nullable
    private final String pushId;
    @Nullable
    private final String title;
    @Nullable
    private final String dateLastModified;
    /**
     * These source flags are fixed at build time and are false when the builder setters are never
     * called.
     */
    private final boolean isFromDeepLink;
    private final boolean isFromPush;
    /**
     * Not final, unlike the other flags: setWebViewForced can change it after construction.
     */
    private boolean isWebViewForced;
    /**
     * Mutable through setUrl, which leaves originalUrl untouched, so the two can differ after
     * construction.
     */
    @Nullable
    private String url;
    @Nullable
    private String originalUrl;

    private DetailModel(Builder builder) {
        articleId = builder.articleId;
        title = builder.title;
        pushId = builder.pushId;
        dateLastModified = builder.dateLastModified;
        isFromDeepLink = builder.isFromDeepLink;
        isFromPush = builder.isFromPush;
        isWebViewForced = builder.isWebViewForced;
        url = builder.url;
        // the original URL starts out as the URL given to the builder
        originalUrl = builder.url;
    }

    /**
     * TextUtils.isEmpty treats both a null and a zero-length id as no article.
     */
    private boolean isArticle() {
        return !TextUtils.isEmpty(getArticleId());
    }

    private boolean isWebView() {
        return !TextUtils.isEmpty(getUrl());
    }

    @Nullable
    public String getArticleId() {
        return articleId;
    }

    @Nullable
    public String getDateLastModified() {
        return dateLastModified;
    }

    @Nullable
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Nullable
    public String getPushId() {
        return pushId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }


    @DetailType
    public int getType() {
        // An empty or null article id gives WEB_VIEW even when url is also null, so WEB_VIEW does
        // not guarantee that a URL exists. For example, articleId "42" with a url gives ARTICLE,
        // while articleId "" with a url gives WEB_VIEW.
        return isArticle() ? DetailType.ARTICLE : DetailType.WEB_VIEW;
    }


    @Nullable
    public String getUrl() {
        return url;
    }

    public boolean isFromDeepLink() {
        return isFromDeepLink;
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    public boolean isWebViewForced() {
        return isWebViewForced;
    }

    /**
     * Independent of setUrl, so callers that want both values updated must call both setters.
     */
    public void setOriginalUrl(@Nullable String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public void setWebViewForced(boolean webViewForced) {
        isWebViewForced = webViewForced;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        @Nullable
        private String articleId;
        @Nullable
        private String pushId;
        @Nullable
        private String title;
        @Nullable
        private String dateLastModified;
        private boolean isFromDeepLink;
        private boolean isFromPush;
        private boolean isWebViewForced;
        @Nullable
        private String url;

        public Builder articleId(@Nullable String articleId) {
            this.articleId = articleId;
            return this;
        }

        public DetailModel build() {
            return new DetailModel(this);
        }

        public Builder dateLastModified(@Nullable String dateLastModified) {
            this.dateLastModified = dateLastModified;
            return this;
        }

        public Builder isFromDeepLink(boolean isFromDeepLink) {
            this.isFromDeepLink = isFromDeepLink;
            return this;
        }

        public Builder isFromPush(boolean isFromPush) {
            this.isFromPush = isFromPush;
            return this;
        }

        public Builder isWebViewForced(boolean isWebViewForced) {
            this.isWebViewForced = isWebViewForced;
            return this;
        }

        public Builder pushId(@Nullable String pushId) {
            this.pushId = pushId;
            return this;
        }

        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder url(@Nullable String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Source retention means the annotation only serves compile-time lint checks, and at runtime
     * getType returns a plain int, 0 or 1.
     */
    @IntDef({DetailModel.DetailType.ARTICLE, DetailModel.DetailType.WEB_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailType {
        int ARTICLE = 0;
        int WEB_VIEW = 1;
    }
}
