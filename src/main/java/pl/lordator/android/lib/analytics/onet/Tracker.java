package pl.lordator.android.lib.analytics.onet;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration;
import pl.lordator.android.lib.analytics.onet.event.Event;

/**
 * Bazowa klasa trackera zdarzeń analitycznych.
 */
public abstract class Tracker {
    /**
     * Stays false until initialize copies the configured value. OnetAnalytics checks it before
     * forwarding any event.
     */
    protected boolean analyticsEnabled = false;

    /**
     * Obsługiwane eventy: nazwa eventu i lista jego parametrów.
     *
     * @return mapa obsługiwanych eventów lub null
     */
    @Nullable
    public Map<String, List<String>> getSupportedEvents() {
        return null;
    }

    /**
     * Eventy ignorowane: nazwa eventu i lista parametrów.
     *
     * @return mapa eventów do pominięcia lub null
     */
    @Nullable
    public Map<String, List<String>> getIgnoredEvents() {
        return null;
    }

    /**
     * Inicjalizacja trackera
     *
     * @param application            obecna aplikacja
     * @param analyticsConfiguration konfiguracja analityki
     */
    @CallSuper
    public void initialize(@NonNull Application application, @NonNull AnalyticsConfiguration analyticsConfiguration) {
        // Overrides must call super. Otherwise analyticsEnabled stays false and OnetAnalytics
        // drops every event for this tracker.
        analyticsEnabled = analyticsConfiguration.analyticsEnabled();
    }

    /**
     * Tracking cyklu życia aplikacji.
     *
     * @param event {@link Event} cyklu życia aplikacji
     */
    public void trackApplicationLifecycle(@NonNull Event event) {
        // Do nothing by default
    }

    /**
     * Wysyłanie eventu przez tracker.
     *
     * @param event wysyłany {@link Event}
     */
    public abstract void trackEvent(@NonNull Event event);


    /**
     * Wysyłanie eventu bezpośrednio do trackera danej klasy.
     *
     * @param event            wysyłany {@link Event}
     * @param analyticsTracker klasa trackera, który powinien dostarczyć zdarzenie.
     */
    public <T extends Tracker> void trackRawEvent(@NonNull Event event, Class<T> analyticsTracker) { /* Do nothing */ }
}
