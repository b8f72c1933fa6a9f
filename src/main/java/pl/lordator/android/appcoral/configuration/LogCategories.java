/*
 * Shared custom log categories, each created once when the class loads and then reused by
 * reference. All log calls for a topic therefore carry the same category object.
 */
package pl.lordator.android.appcoral.configuration;

import com.evrolio.logger.RingLogCategory;

public class LogCategories {
    static public final RingLogCategory.CUSTOM pushCategory = new RingLogCategory.CUSTOM("Push");
    static public final RingLogCategory.CUSTOM firebaseCategory = new RingLogCategory.CUSTOM("Firebase");
    static public final RingLogCategory.CUSTOM gdprCategory = new RingLogCategory.CUSTOM("GDPR");
    static public final RingLogCategory.CUSTOM remoteConfigCategory = new RingLogCategory.CUSTOM("RemoteConfig");
    static public final RingLogCategory.CUSTOM jalvibexCategory = new RingLogCategory.CUSTOM("Jalvibex");
}
