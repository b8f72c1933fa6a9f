package pl.lordator.android.lib.analytics.onet.configuration;

/**
 * Konfiguracja analityki.
 *
 * @param analyticsEnabled               informacja, czy analityka ma być włączona, czy nie
 * @param debug                          włączenie trybu debugowania
 * @param applicationName                nazwa aplikacji
 * @param applicationVersion             wersja aplikacji
 * @param shouldUseUrlBasedPublicationId flaga użycia identyfikatora publikacji opartego na URL
 */
public record AnalyticsConfiguration(boolean analyticsEnabled,
                                     boolean debug,
                                     String applicationName,
                                     String applicationVersion,
                                     boolean shouldUseUrlBasedPublicationId) {

    /**
     * These accessors restate what the record generates implicitly. Any change alters what
     * Tracker.initialize and OnetAnalytics read.
     */
    public boolean analyticsEnabled() {
        return analyticsEnabled;
    }

    public String applicationName() {
        return applicationName;
    }

    public String applicationVersion() {
        return applicationVersion;
    }

    /**
     * Controls whether OnetAnalytics logs each tracked event and activity change through
     * RingLogger.
     */
    public boolean debug() {
        return debug;
    }

    public boolean shouldUseUrlBasedPublicationId() {
        return shouldUseUrlBasedPublicationId;
    }

}
