package pl.lordator.android.lib.article.configuration;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Formats the article's dates for display.
 */
public interface ArticleDateMapper {

    /**
     * @param stringDate the creation date
     * @param type       the modification date, or null
     */
    @Nullable
    String map(@Nullable String stringDate, @Nullable String type);

    @Nullable
    Date toDate(@Nullable String stringDate);
}
