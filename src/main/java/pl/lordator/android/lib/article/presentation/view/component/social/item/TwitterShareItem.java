/*
 * Shares an article by opening a web share URL with ACTION_VIEW, built from the URL-encoded title
 * and link. The intent is first pinned to the app package, then retried unpinned for any handler,
 * and only then falls back to the store page.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareUtil;

public class TwitterShareItem implements ShareItem {

    private final static String TWITTER_PACKAGE = "com.twitter.android";

    private static final String UTF_8 = "UTF-8";

    private static final String TWITTER_URL_PATTERN = "https://twitter.com/intent/tweet?text=%s&url=%s";

    @Override
    public String getType() {
        return "Twitter";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {

        // With title "a b&c", the text parameter becomes "a+b%26c", since URLEncoder turns spaces
        // into '+' and reserved characters into percent escapes.
        String twitterText = createTwitterText(shareData.getTitle(), shareData.getLink());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterText));

        // The package is pinned only when the install check passes. Otherwise the first resolve
        // already considers every ACTION_VIEW handler, so the unpinned retry below gives the same
        // answer.
        if (ShareUtil.isApplicationInstalled(activity, TWITTER_PACKAGE)) {
            intent.setPackage(TWITTER_PACKAGE);
        }

        // try twitter app
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            // try webBrowser
            intent.setPackage(null);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                // try market
                ShareUtil.gotoMarket(activity, TWITTER_PACKAGE);
            }
        }
    }

    /**
     * Creates twitter url for intent. Url should hold url encodede text and url of shared article
     *
     * @param text    text that will be used as share text
     * @param urlLink content url
     * @return url to launch twitter share
     */
    private String createTwitterText(String text, String urlLink) {
        // Both values are encoded so an '&' or '=' inside them can't break the query. A null value
        // stays null and is formatted as the text "null".
        return String.format(Locale.getDefault(), TWITTER_URL_PATTERN, urlEncode(text), urlEncode(urlLink));
    }

    /**
     * Returns null unchanged, and returns the raw, unencoded string if the UTF-8 lookup throws.
     */
    private String urlEncode(String url) {
        if (url != null) {
            try {
                return URLEncoder.encode(url, UTF_8);
            } catch (UnsupportedEncodingException ignore) {
            }
        }
        return url;
    }
}
