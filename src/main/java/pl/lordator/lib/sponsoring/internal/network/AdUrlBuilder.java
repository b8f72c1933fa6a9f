/*
 * Assembles an ad request URL by appending query parameters to one server address that all
 * builders share. Fixed values come through the constructor and optional ones through setters.
 * build() appends each non-empty value in a fixed order, then consent parameters read from the
 * default shared preferences, then the caller's user params. The kvkwrd value is the suffix alone,
 * or branding and a normalized location joined to the suffix when both are set. Setters can be
 * called in any order before build(), and build() can be called repeatedly.
 */
package pl.lordator.lib.sponsoring.internal.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import pl.lordator.lib.sponsoring.ConsentParams;

public class AdUrlBuilder {

    public static final String KWRD_SUFIX_STD = "cs005r";
    public static final String KWRD_SUFIX_TPL = "cs006r";
    private static final String PLUS_URL_CHAR = "%2B";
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
    @Nullable
    private String location;
    @Nullable
    private String branding;
    @Nullable
    private String aid;
    @NonNull
    private String slot = "flat-belkagorna";
    /**
     * Defaults to KWRD_SUFIX_TPL; setKwrdSuffix can switch it to KWRD_SUFIX_STD or any other
     * string.
     */
    @NonNull
    private String kwrdSuffix = KWRD_SUFIX_TPL;
    /**
     * A TreeMap keeps user params sorted by key, so they are appended alphabetically; adding an
     * existing key replaces its earlier value.
     */
    private final Map<String, String> userParams = new TreeMap<>();

    public AdUrlBuilder(@NonNull String site, @NonNull String area, @NonNull String appVersion, Context context) {
        this.site = site;
        this.area = area;
        this.appVersion = appVersion;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each entry becomes &key=value with only the value percent-encoded; entries whose value is
     * null or empty are skipped, and a null or empty map appends nothing.
     */
    private void appendCustomParams(StringBuilder url, Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                String value = map.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                try {
                    value = Uri.encode(value);
                } catch (Exception e) {
                    // If encoding throws, the error is logged and the unencoded value is still
                    // appended.
                    Log.e("AdUrlBuilder", "Url encoding exception", e);
                }
                url.append('&').append(key).append('=').append(value);
            }
        }
    }

    private void appendNpa(StringBuilder url, ConsentParams consentParams) {
        // A null answer leaves nonpersonalized out of the URL; true gives nonpersonalized=0 and
        // false gives nonpersonalized=1.
        Boolean canShowPersonalizedAds = consentParams.canShowPersonalizedAds();
        if (canShowPersonalizedAds != null) {
            url.append("&nonpersonalized=");
            url.append(canShowPersonalizedAds ? '0' : '1');
        }
    }

    @NonNull
    private String buildKwrd() {
        String kwrd;
        // Both parts are needed for the long form. For example, branding "b" and location "Stare
        // Miasto" with the default suffix give "b_stare_miasto%2Bcs006r", where %2B is an encoded
        // plus sign.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(branding)) {
            kwrd = kwrdSuffix;
        } else {
            kwrd = branding + "_" + normalize(location) + PLUS_URL_CHAR + kwrdSuffix;
        }
        return kwrd;
    }

    @NonNull
    public static String normalize(@NonNull String string) {
        // Lowercasing comes first, so uppercase Polish letters also reach the replacements below.
        // For example, "Zielona Góra." becomes "zielona góra.", then "zielona_góra.", then
        // "zielona_gora.", and finally "zielona_gora".
        return string.toLowerCase(Locale.getDefault())
                .replaceAll(" ", "_")
                .replaceAll("ą", "a")
                .replaceAll("ć", "c")
                .replaceAll("ę", "e")
                .replaceAll("ł", "l")
                .replaceAll("ń", "n")
                .replaceAll("ó", "o")
                .replaceAll("ś", "s")
                .replaceAll("ź", "z")
                .replaceAll("ż", "z")
                .replaceAll(",", "")
                .replaceAll("\\.", "");

    }

    /**
     * serverUrl is static, so this changes the address for every later build() on any instance.
     */
    public static void setServerUrl(@NonNull String url) {
        serverUrl = url;
    }

    public void addUserParam(String key, String value) {
        userParams.put(key, value);
    }

    public String build() {

        StringBuilder url = new StringBuilder(serverUrl);

        // site is appended even when empty, so the query always starts with ?site=.
        url.append("?site=").append(site);

        if (!TextUtils.isEmpty(area)) {
            url.append("&area=").append(area);
        }

        // slot has a non-empty default, so slot0 is sent unless setSlot was given an empty string.
        if (!TextUtils.isEmpty(slot)) {
            url.append("&slot0=").append(slot);
        }

        if (!TextUtils.isEmpty(appVersion)) {
            url.append("&ver=").append(appVersion);
        }

        if (!TextUtils.isEmpty(aid)) {
            url.append("&aid=").append(aid);
        }

        if (!TextUtils.isEmpty(advertisementId)) {
            // The same identifier is sent under two parameter names.
            url.append("&DI=").append(advertisementId);
            url.append("&ppid=").append(advertisementId);
        }

        String kwrd = buildKwrd();
        // This check skips kvkwrd only when the suffix is empty and branding or location is
        // missing.
        if (!TextUtils.isEmpty(kwrd)) {
            url.append("&kvkwrd=").append(kwrd);
        }

        // Consent values are built anew from the shared preferences on every build() call.
        ConsentParams consentParams = new ConsentParams(sharedPreferences);

        appendNpa(url, consentParams);
        appendCustomParams(url, consentParams.getRingConsents());
        // User params come last, after the consent params.
        appendCustomParams(url, userParams);

        return url.toString();
    }

    @Nullable
    public String getAid() {
        return aid;
    }

    public String getArea() {
        return area;
    }

    public void setAdvertisementId(@NonNull String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public void setAid(@Nullable String aid) {
        this.aid = aid;
    }

    public void setBranding(@Nullable String branding) {
        this.branding = branding;
    }

    public void setKwrdSuffix(@NonNull String kwrdSuffix) {
        this.kwrdSuffix = kwrdSuffix;
    }

    public void setLocation(@Nullable String location) {
        this.location = location;
    }

    public void setSlot(@NonNull String slot) {
        this.slot = slot;
    }

    /**
     * aid, kwrdSuffix and user params are not included in this text.
     */
    @Override
    public String toString() {
        return "AdUrlBuilder{" +
                "site='" + site + '\'' +
                ", area='" + area + '\'' +
                ", slot='" + slot + '\'' +
                ", advertisementId='" + advertisementId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", location='" + location + '\'' +
                ", branding='" + branding + '\'' +
                '}';
    }
}
