// Stand-in for Config of the Gemius audience SDK, which no registry here serves: the SDK-wide
// settings and the user agent it sends. No measurement is sent; the settings are kept, and the user
// agent is the system WebView's default one.
package com.gemius.sdk;

import android.content.Context;
import android.webkit.WebSettings;

public final class Config {

    public interface UserAgentCallback {
        void onUserAgent(String userAgent);
    }

    private static boolean loggingEnabled;
    private static boolean userTrackingEnabled;
    private static String appName;
    private static String appVersion;

    private Config() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static void setAppInfo(String name, String version) {
        appName = name;
        appVersion = version;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setUserTrackingEnabled(boolean enabled) {
        userTrackingEnabled = enabled;
    }

    public static boolean isUserTrackingEnabled() {
        return userTrackingEnabled;
    }

    public static void clearTrackingCookies(Context context) {
    }

    public static void getSdkUserAgent(Context context, UserAgentCallback callback) {
        callback.onUserAgent(WebSettings.getDefaultUserAgent(context));
    }
}
