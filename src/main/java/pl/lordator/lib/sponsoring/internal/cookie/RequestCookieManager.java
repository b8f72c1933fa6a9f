package pl.lordator.lib.sponsoring.internal.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.lordator.lib.sponsoring.internal.network.DownloaderItem;

/**
 * Keeps the cookies the ad server sets, per host, and sends them back with the next request to
 * that host. Without a context nothing is kept.
 */
public class RequestCookieManager {

    private static final String PREFERENCES_NAME = "sponsoring_cookies";

    @Nullable
    private final SharedPreferences preferences;

    public RequestCookieManager(@Nullable Context context) {
        preferences = context != null
                ? context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                : null;
    }

    /**
     * Stores each Set-Cookie of the response (its name=value part), replacing a cookie of the
     * same name.
     */
    public void saveCookiesToPreferences(@Nullable Map<String, List<String>> headers, @NonNull DownloaderItem item) {
        if (preferences == null || headers == null) {
            return;
        }
        Map<String, String> cookies = readCookies(item);
        boolean changed = false;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() == null || !"Set-Cookie".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String value : header.getValue()) {
                String pair = value.split(";", 2)[0].trim();
                int separator = pair.indexOf('=');
                if (separator > 0) {
                    cookies.put(pair.substring(0, separator), pair.substring(separator + 1));
                    changed = true;
                }
            }
        }
        if (changed) {
            StringBuilder stored = new StringBuilder();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (stored.length() > 0) {
                    stored.append("; ");
                }
                stored.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
            preferences.edit().putString(hostOf(item), stored.toString()).apply();
        }
    }

    /**
     * The Cookie header value for the item's host, or null when none is kept.
     */
    @Nullable
    public String readSavedCookiesString(@NonNull DownloaderItem item) {
        if (preferences == null) {
            return null;
        }
        return preferences.getString(hostOf(item), null);
    }

    private Map<String, String> readCookies(@NonNull DownloaderItem item) {
        Map<String, String> cookies = new TreeMap<>();
        String stored = readSavedCookiesString(item);
        if (!TextUtils.isEmpty(stored)) {
            for (String pair : stored.split("; ")) {
                int separator = pair.indexOf('=');
                if (separator > 0) {
                    cookies.put(pair.substring(0, separator), pair.substring(separator + 1));
                }
            }
        }
        return cookies;
    }

    private static String hostOf(@NonNull DownloaderItem item) {
        String host = Uri.parse(item.getUrl()).getHost();
        return host != null ? host : "";
    }
}
