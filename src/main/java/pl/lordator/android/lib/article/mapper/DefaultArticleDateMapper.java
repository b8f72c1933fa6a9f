/*
 * Formats article timestamps for display relative to the device clock. toDate parses the text
 * first, then formatStringDate picks a form by age: under an hour old gives a relative span,
 * earlier today gives the today prefix plus HH:mm, yesterday gives the yesterday prefix plus
 * HH:mm, and anything older gives day, month, year and time. Day boundaries come from the default
 * time zone and calendar, and text that cannot be parsed maps to null.
 */
package pl.lordator.android.lib.article.mapper;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;

public class DefaultArticleDateMapper implements ArticleDateMapper {

    private static final String DISPLAY_SIMPLE_FORMAT = "HH:mm";
    private static final String DISPLAY_ADVANCE_FORMAT = "dd.MM.yyyy, HH:mm";
    private static final String STRING_FORMAT = "%s %s";
    /**
     * Day offset passed to Calendar.add to step back one day.
     */
    private static final int YESTERDAY = -1;
    /**
     * Holds the application context, not the one passed in, and is used for the prefix strings and
     * the relative span.
     */
    private Context context;
    /**
     * Pattern for the second parsing attempt in toDate; the output patterns are separate.
     */
    private String dateFormat;

    public DefaultArticleDateMapper(@NonNull Context context, String dateFormat) {
        this.context = context.getApplicationContext();
        this.dateFormat = dateFormat;
    }

    @Nullable
    @Override
    public String map(@Nullable String stringDate, @Nullable String type) {
        String mappedDate = null;
        // Null and empty text skip parsing and give null.
        if (!TextUtils.isEmpty(stringDate)) {
            mappedDate = formatStringDate(stringDate);
        }
        return mappedDate;
    }

    @Nullable
    @Override
    public Date toDate(@Nullable String stringDate) {
        if (stringDate == null) {
            return null;
        }

        // Accepts ISO-8601 instant text in UTC, otherwise text in the configured dateFormat;
        // text matching neither returns null.
        try {
            Instant instant = Instant.parse(stringDate);
            ZonedDateTime zonedDateTime = instant.atZone(ZoneId.systemDefault());

            // The zone round trip keeps the same instant, so the result is the parsed UTC moment;
            // local time is applied only when formatting.
            return Date.from(zonedDateTime.toInstant());
        } catch (DateTimeParseException e) {
            try {
                // A new formatter is made on each call and parses in the default time zone.
                return new SimpleDateFormat(dateFormat).parse(stringDate);
            } catch (ParseException parseException) {
                return null;
            }
        }
    }

    @Nullable
    private String formatStringDate(@NonNull String stringDate) {
        Date date = this.toDate(stringDate);

        if (date == null) {
            return null;
        }

        long dateMillis = date.getTime();
        String formattedDate;

        if (DateUtils.isToday(dateMillis)) {
            formattedDate = formatTodayDate(date, dateMillis);
        } else if (isYesterday(dateMillis)) {
            formattedDate = formatDateWithPrefixedStringAndPattern(R.string.article_date_format_yesterday, DISPLAY_SIMPLE_FORMAT, date);
        } else {
            formattedDate = formatDateWithPattern(DISPLAY_ADVANCE_FORMAT, date);
        }

        return formattedDate;
    }

    private String formatTodayDate(Date date, long dateMillis) {
        // Example: published at 10:00 and now 10:45, the difference of 2,700,000 ms is under
        // 3,600,000, so the relative span is shown. At 11:00 the difference equals one hour, so
        // the output becomes the today prefix plus "10:00".
        if (isLessThanHourAgo(dateMillis)) {
            return formatRelativeTime(dateMillis);
        } else {
            return formatDateWithPrefixedStringAndPattern(R.string.article_date_format_today, DISPLAY_SIMPLE_FORMAT, date);
        }
    }

    private boolean isYesterday(long dateMillis) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(dateMillis);

        Calendar yesterdayCalendar = getYesterdayCalendar();

        // Comparing the year as well as the day of year keeps the turn of the year correct,
        // because Calendar.add rolls the year back too.
        return yesterdayCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
                yesterdayCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR);
    }

    @NonNull
    private Calendar getYesterdayCalendar() {
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DATE, YESTERDAY);

        return yesterdayCalendar;
    }

    private boolean isLessThanHourAgo(long dateMillis) {
        // A future timestamp gives a negative difference, so it also counts as under an hour.
        return System.currentTimeMillis() - dateMillis < DateUtils.HOUR_IN_MILLIS;
    }

    @NonNull
    private String formatRelativeTime(long dateMillis) {
        CharSequence relativeTime = DateUtil.getRelativeTimeSpanString(context, dateMillis, System.currentTimeMillis());
        return relativeTime.toString();
    }

    private String formatDateWithPrefixedStringAndPattern(@StringRes int prefixResId, @NonNull String pattern, @NonNull Date date) {
        String todayPrefix = context.getString(prefixResId);
        String dateString = formatDateWithPattern(pattern, date);
        // Joins the prefix and the time with one space, for example the resource prefix followed
        // by "14:05".
        return String.format(STRING_FORMAT, todayPrefix, dateString);
    }

    private String formatDateWithPattern(@NonNull String pattern, @NonNull Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
}
