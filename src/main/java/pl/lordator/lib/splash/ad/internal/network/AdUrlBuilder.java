package pl.lordator.lib.splash.ad.internal.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import pl.lordator.lib.splash.ad.ConsentParams;

/**
 * Builds the splash ad request URL: site, area, slot, app version and advertising id, then the
 * consent and user params, each value URL-encoded.
 */
public class AdUrlBuilder {

    /**
     * The ad server's ad request address (a setting: tests and the start point it at their own
     * server).
     */
    private static String serverUrl = "https://csr.adserver.example/_s/csr-006/csr.json";

    @NonNull
    private final String site;
    @NonNull
    private final String area;
    @NonNull
    private final String appVersion;
    @NonNull
    private final SharedPreferences sharedPreferences;
    @Nullable
    private String advertisementId;
    @NonNull
    private String slot = "flat-belkagorna";
    private final Map<String, String> userParams = new TreeMap<>();

    public AdUrlBuilder(@NonNull String site, @NonNull String area, @NonNull String appVersion, Context context) {
        this.site = site;
        this.area = area;
        this.appVersion = appVersion;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setServerUrl(@NonNull String url) {
        serverUrl = url;
    }

    public void appendUserParam(String key, String value) {
        userParams.put(key, value);
    }

    public void setAdvertisementId(@NonNull String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public void setSlot(@NonNull String slot) {
        this.slot = slot;
    }

    @NonNull
    public String build() throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(serverUrl);
        url.append("?site=").append(encode(site));
        append(url, "area", area);
        append(url, "slot0", slot);
        append(url, "ver", appVersion);
        append(url, "DI", advertisementId);
        append(url, "ppid", advertisementId);

        ConsentParams consentParams = new ConsentParams(sharedPreferences);
        Boolean canShowPersonalizedAds = consentParams.canShowPersonalizedAds();
        if (canShowPersonalizedAds != null) {
            append(url, "nonpersonalized", canShowPersonalizedAds ? "0" : "1");
        }
        for (Map.Entry<String, String> consent : consentParams.getRingConsents().entrySet()) {
            append(url, consent.getKey(), consent.getValue());
        }
        for (Map.Entry<String, String> param : userParams.entrySet()) {
            append(url, param.getKey(), param.getValue());
        }
        return url.toString();
    }

    private static void append(StringBuilder url, String key, @Nullable String value) throws UnsupportedEncodingException {
        if (!TextUtils.isEmpty(value)) {
            url.append('&').append(key).append('=').append(encode(value));
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
