/*
 * Shared constants: qualifier names for the injected ad area and keyword strings, two date
 * patterns, and text-size factor bounds with a multiplier.
 */
package pl.lordator.android.lib.article.internal;

public interface Constants {

    interface Ads {
        String AREA = "adsArea";
        String KEYWORD = "adsKeyword";
    }

    interface Date {
        String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ssZ";
        String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    }

    interface TextSize {
        int TEXT_SIZE_FACTOR_FROM = -3;
        int TEXT_SIZE_FACTOR_TO = 3;
        float FACTOR_MULTIPLIER = 2.0f;
    }
}
