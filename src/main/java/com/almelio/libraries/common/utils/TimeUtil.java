package com.almelio.libraries.common.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Static helpers that parse timestamps to epoch milliseconds and format epoch times as
 * America/New_York local time strings.
 */
public class TimeUtil {

	/**
	 * Parses "MM/dd/yyyy hh:mm:ss a" in whatever default time zone is current at call time;
	 * returns 0 when the text cannot be parsed.
	 */
	public static long getEpoch(final String timeStamp) {
		Date date = null;
		long time = 0;

		try {
			final SimpleDateFormat sdf = new SimpleDateFormat(
					"MM/dd/yyyy hh:mm:ss a");
			date = sdf.parse(timeStamp);
			time = date.getTime();
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		getFormattedDate(time);
		return time;
	}

	/**
	 * Returns epoch time given a ZULU time stamp
	 * 
	 * @param timeStamp time stamp in format "yyyy-MM-dd'T'HH:mm:ss'Z'"
	 * @return epoch time in milliseconds, 0 if the time stamp can't be parsed
	 */
	public static long getEpochZulu(final String timeStamp) {
		Date date = null;
		long time = 0;

		try {
			final SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			date = sdf.parse(timeStamp);
			time = date.getTime();
		} catch (final ParseException e) {
			Log.d("NDATE", "error " + e.getMessage());
		}
		Log.d("NDATE", "time " + time);
		return time;
	}

	/**
	 * Returns a formatted date and time for a timestamp in format "MM/dd/yyyy
	 * hh:mm:ss a" example: 03/31/2011 11:31:00 AM
	 * 
	 * @return example 03/31/2011 11:31 AM EDT (sets the default time zone to
	 *         America/New_York)
	 */
	public static String getFormattedDate(final String timeStamp) {
		final SimpleDateFormat formattedTime = new SimpleDateFormat(
				"MM/dd/yyyy h:mm a z");
		final java.util.TimeZone time_zone = java.util.TimeZone
				.getTimeZone("America/New_York");
		// This changes the default time zone for the whole process, which also affects later
		// parsing in getEpoch.
		TimeZone.setDefault(time_zone);
		// getEpoch runs after the default is set, so the timestamp is read as New York local time.
		final Date d = new Date(getEpoch(timeStamp));
		formattedTime.setTimeZone(time_zone);
		final String mytime = formattedTime.format(d);
		return mytime;
	}

	/**
	 * Takes epoch time as parameter and returns formatted time and date string
	 * 
	 * @param epochTime epoch time in milliseconds
	 * @return date in format "MM/dd/yyyy h:mm a z"
	 */
	public static String getFormattedDate(final long epochTime) {
		final SimpleDateFormat formattedTime = new SimpleDateFormat(
				"MM/dd/yyyy h:mm a z");
		final java.util.TimeZone timeZone = java.util.TimeZone
				.getTimeZone("America/New_York");
		TimeZone.setDefault(timeZone);
		formattedTime.setTimeZone(timeZone);
		final Date d = new Date(epochTime);
		getUpdatedTimeDifference(epochTime);
		final String updatedTime = formattedTime.format(d);
		return updatedTime;
	}

	/**
	 * Example output: "March 31, 2011 11:31 AM", with no zone suffix.
	 */
	public static String getMenuFormattedDate(final long epochTime) {
		final SimpleDateFormat formattedTime = new SimpleDateFormat(
				"MMMM dd, yyyy hh:mm a");
		final java.util.TimeZone time_zone = java.util.TimeZone
				.getTimeZone("America/New_York");
		TimeZone.setDefault(time_zone);
		final Date d = new Date(epochTime);
		formattedTime.setTimeZone(time_zone);
		final String mytime = formattedTime.format(d);
		return mytime;
	}

	/**
	 * Returns a formatted date and time for an epoch time in milliseconds
	 * 
	 * @return example 03/31/11 11:31 AM EDT (sets the default time zone to
	 *         America/New_York)
	 */
	public static String getNotificationFormattedDate(final long epochTime) {
		final SimpleDateFormat formattedTime = new SimpleDateFormat(
				"MM/dd/yy h:mm a z");
		final java.util.TimeZone time_zone = java.util.TimeZone
				.getTimeZone("America/New_York");
		TimeZone.setDefault(time_zone);
		final Date d = new Date(epochTime);
		formattedTime.setTimeZone(time_zone);

		return formattedTime.format(d);

	}

	/**
	 * Generates string that states the last time that the articles were updated
	 * 
	 * @param epochTime epoch time of the last update in milliseconds
	 * @return the full date if a day or more has passed, otherwise the hours
	 *         and minutes since the update
	 */
	public static String getUpdatedTimeDifference(final long epochTime) {

		final long currentTime = System.currentTimeMillis();

		// The absolute value makes a future time read the same as an equally distant past time.
		long timeDiffInMillisec = Math.abs(currentTime - epochTime);
		// These equal 24 h, 1 h, 1 min and 1 s in milliseconds.
		final long DAY_MILLISEC = 86400000;
		final long HOUR_MILLISEC = 3600000;
		final long MIN_MILLISEC = 60000;
		final long SEC_MILLISEC = 1000;

		// Example: a difference of 7,530,000 ms gives d=0, h=2, m=5, so the result is "Updated: 2
		// hours 5 minutes ago".
		final long d = timeDiffInMillisec / DAY_MILLISEC;
		timeDiffInMillisec = timeDiffInMillisec % DAY_MILLISEC;

		final long h = timeDiffInMillisec / HOUR_MILLISEC;
		timeDiffInMillisec = timeDiffInMillisec % HOUR_MILLISEC;

		final long m = timeDiffInMillisec / MIN_MILLISEC;
		timeDiffInMillisec = timeDiffInMillisec % MIN_MILLISEC;

		@SuppressWarnings("unused")
		final long s = timeDiffInMillisec / SEC_MILLISEC;
		timeDiffInMillisec = timeDiffInMillisec % SEC_MILLISEC;

		String upadatedString = "";

		// A day or more shows the full date instead of a relative time.
		if (d > 0) {
			upadatedString = "Updated: " + getMenuFormattedDate(epochTime);
		} else if (h > 0) {
			if (h == 1) {
				upadatedString = "Updated: " + h + " hour " + m
						+ " minutes ago";
			} else {
				upadatedString = "Updated: " + h + " hours " + m
						+ " minutes ago";
			}
		} else {
			// Seconds are dropped, so anything under a minute gives "Updated: 0 minutes ago".
			if (m == 1) {
				upadatedString = "Updated: " + m + " minute ago";
			} else {
				upadatedString = "Updated: " + m + " minutes ago";
			}
		}
		return upadatedString;
	}

	/**
	 * An unparseable timestamp becomes epoch 0, which is more than a day old, so this returns the
	 * full date for epoch 0.
	 */
	public String getUpdatedTimeDifference(final String timeStamp) {
		return getUpdatedTimeDifference(getEpoch(timeStamp));
	}

}
