/*
 * Reformats article timestamps from the raw feed pattern into a display pattern and time zone read
 * from app configuration. The one-argument map does the conversion. The two-argument map calls it
 * twice, appending an updated time after a localized prefix when the two inputs differ.
 */
package pl.lordator.android.appcoral.configuration;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.resources2.StringResources;

import pl.lordator.android.appcoral.BuildConfigInterface;
import pl.lordator.android.lib.apptemplate.mapper.DefaultDateMapper;
import pl.lordator.android.lib.toolkit.basic.L;

public final class ArticleDateMapper extends DefaultDateMapper {

    /**
     * Parses with the pattern given to the constructor, in the locale from ARTICLE_DATE_LOCALE,
     * and always in UTC.
     */
    public final SimpleDateFormat inputFormat;
    /**
     * Uses the pattern from ARTICLE_DATE_FORMAT with a US locale; its zone comes from
     * ARTICLE_TIME_ZONE.
     */
    public final SimpleDateFormat outputFormat;
    public final String updatedPrefix;

    /**
     * On a ParseException the error is logged and the input is returned unchanged, so callers may
     * receive the raw string. Synchronized: the two formats are shared, and SimpleDateFormat is not
     * thread-safe (the detail pager maps its stories on several threads at once).
     */
    @Override
    @Nullable
    public synchronized String map(@Nullable String date) {
        if (date == null) {
            return null;
        }
        try {
            // parse reads from the start of the string and may leave trailing text unused; text
            // that does not match the pattern throws ParseException.
            Date parsedDate = inputFormat.parse(date);
            return outputFormat.format(parsedDate);
        } catch (ParseException e) {
            L.e("Article date parse exception", e, new Object[0]);
            return date;
        }
    }

    /**
     * Returns only the formatted publish time unless rawDateTime is non-empty and differs from
     * date; for example, inputs A and B give map(A) + updatedPrefix + " " + map(B).
     */
    @Override
    @Nullable
    public String map(@Nullable String date, @Nullable String rawDateTime) {
        String formattedDateTime = map(date);
        // Compares the raw strings, and Objects.equals tolerates a null date.
        if (!TextUtils.isEmpty(rawDateTime) && !Objects.equals(date, rawDateTime)) {
            String formattedDate = map(rawDateTime);
            if (!TextUtils.isEmpty(rawDateTime)) {
                return formattedDateTime + updatedPrefix + " " + formattedDate;
            }
        }
        return formattedDateTime;
    }

    public ArticleDateMapper(@NonNull Context context, String rawPattern) {
        super(context, rawPattern);
        AppConfig reader = AppConfig.INSTANCE;
        // The configured value is cast to String, so a non-string setting throws
        // ClassCastException and a null one fails inside forLanguageTag.
        Locale localeInput = Locale.forLanguageTag((String) reader.read(BuildConfigInterface.ARTICLE_DATE_LOCALE));
        inputFormat = new SimpleDateFormat(rawPattern, localeInput);
        // Without this line the input would be read in the device's default zone.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        outputFormat = new SimpleDateFormat((String) reader.read(BuildConfigInterface.ARTICLE_DATE_FORMAT), Locale.US);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad configured
        // zone shows GMT times instead of failing.
        outputFormat.setTimeZone(TimeZone.getTimeZone((String) reader.read(BuildConfigInterface.ARTICLE_TIME_ZONE)));
        // Resolved once, at construction; the second map method places it right after the first
        // time and adds the space itself.
        updatedPrefix = context.getString(StringResources.article_updated_date_prefix);
    }
}
