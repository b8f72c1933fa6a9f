// Stand-in for StringUtils of the Jalvibex bug-report SDK, which no registry here serves: its text
// helper that puts a text in sentence case.
package com.jalvibex.library.util;

import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Upper-cases the first letter and lower-cases the rest, in the given locale; null and empty
     * texts come back as they are.
     */
    @Deprecated
    public static String capitalizeAsInSentence(String text, Locale locale) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1).toLowerCase(locale);
    }
}
