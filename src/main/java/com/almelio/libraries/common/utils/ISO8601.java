package com.almelio.libraries.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reads an ISO 8601 date-time such as 2013-07-26T15:30:00Z or 2013-07-26T15:30:00-04:00.
 */
public class ISO8601 {

    public static Calendar toCalendar(String iso8601) throws ParseException {
        String s = iso8601.replace("Z", "+0000");
        // drop the colon of a "+hh:mm" offset
        if (s.length() > 6 && s.charAt(s.length() - 3) == ':' && (s.charAt(s.length() - 6) == '+' || s.charAt(s.length() - 6) == '-'))
            s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(s));
        return calendar;
    }
}
