package pl.lordator.lib.splash.ad.internal.widget;

/**
 * Timeouts of StateTimer; both are called on the timer's thread.
 */
public interface StateTimerListener {

    void downloadDataTimeout();

    void displayBannerTimeout();
}
