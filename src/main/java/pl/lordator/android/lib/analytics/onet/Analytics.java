package pl.lordator.android.lib.analytics.onet;

import androidx.annotation.NonNull;

/**
 * Tracker obsługujący cykl życia aplikacji.
 */
public abstract class Analytics extends Tracker {
    /**
     * Inicjalizacja trackowania cyklu życia aplikacji.
     */
    public abstract void initLifecycleTracking();

    /**
     * Zwraca tracker obsługujący cykle życia
     *
     * @return Tracker implementujący śledzenie cyklu życia aplikacji
     */
    @NonNull
    public abstract Tracker getTracker();
}
