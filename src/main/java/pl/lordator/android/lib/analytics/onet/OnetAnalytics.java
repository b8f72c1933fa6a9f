/*
 * Sends analytics events on to registered trackers, keyed by their runtime class, and turns
 * process start and stop into lifecycle events. addTracker stores each tracker and initializes it
 * with the shared application and configuration. trackEvent gives each tracker a filtered, trimmed
 * copy, trackApplicationLifecycle passes lifecycle events on unchanged, and trackRawEvent targets
 * a single class. All three drop events until initialize() has set analyticsEnabled from the
 * configuration, and initialize() also registers the activity callbacks. The activity list and
 * isFirstStart together decide whether onStart reports a launch or a return to focus.
 */
package pl.lordator.android.lib.analytics.onet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.annimon.stream.Stream;
import com.evrolio.logger.RingLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.analytics.onet.internal.EmptyActivityLifecycleCallbacks;
import pl.lordator.android.lib.analytics.onet.internal.SupportedEvents;

/**
 * Analytics tracker, central analytics system, that forwards events to all analytics trackers.
 */
public class OnetAnalytics extends Analytics implements DefaultLifecycleObserver {

    @NonNull
    Application application;
    /**
     * Class name of the activity the package's launch intent starts, resolved once in the
     * constructor.
     */
    private final String firstActivityClassName;
    @NonNull
    private final Map<Class<? extends Tracker>, Tracker> trackers = new HashMap<>();
    /**
     * Holds toString() of each created activity not yet destroyed; when it becomes empty, no
     * tracked activity remains.
     */
    private final CopyOnWriteArrayList<String> activityList = new CopyOnWriteArrayList<>();
    private AnalyticsConfiguration analyticsConfiguration;
    /**
     * Whether the next application start is a launch rather than a return from background.
     */
    private boolean isFirstStart = true;

    public OnetAnalytics(@NonNull Application application, @NonNull AnalyticsConfiguration analyticsConfiguration) {
        this.application = application;
        this.analyticsConfiguration = analyticsConfiguration;
        this.firstActivityClassName = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()).getComponent().getClassName();
    }

    @Override
    public void initialize(@NonNull Application application, @NonNull AnalyticsConfiguration analyticsConfiguration) {
        // The parent sets analyticsEnabled from the configuration, and every track method checks
        // that flag before doing anything.
        super.initialize(application, analyticsConfiguration);
        this.application = application;
        this.analyticsConfiguration = analyticsConfiguration;
    }

    /**
     * Inicjalizuje tracker i rejestruje śledzenie aktywności.
     */
    public void initialize() {
        initialize(application, analyticsConfiguration);
        // Callbacks are registered only here, so activity tracking and the isFirstStart resets
        // depend on this method being called.
        registerActivityLifecycle(application);
    }

    private boolean isDebug() {
        return this.analyticsConfiguration.debug();
    }

    @Override
    public void trackApplicationLifecycle(@NonNull Event event) {
        if (!analyticsEnabled) {
            return;
        }
        if (isDebug()) {
            RingLogger.debug(event.toString());
        }
        // Each tracker gets the lifecycle event as it is, through its lifecycle callback.
        Stream.of(trackers).forEach(t -> onApplicationLifecycleEntry(event, t));
    }

    @Override
    public void trackEvent(@NonNull Event event) {
        if (!analyticsEnabled) {
            return;
        }
        if (isDebug()) {
            RingLogger.debug(event.toString());
        }
        // Unlike lifecycle events, regular events go through trackSupportedEvent, so each tracker
        // can reject or trim them.
        Stream.of(trackers).forEach(t -> onEventEntry(event, t));
    }

    @Override
    public <T extends Tracker> void trackRawEvent(@NonNull Event event, Class<T> tracker) {
        if (!analyticsEnabled) {
            return;
        }
        if (isDebug()) {
            RingLogger.debug(event.toString());
        }

        // The lookup needs the exact runtime class used as the key in addTracker, and the event
        // skips supported and ignored filtering. Example: a FooTracker stored under
        // FooTracker.class is not found by trackRawEvent(e, Tracker.class), and the event is
        // silently dropped.
        Tracker t = trackers.get(tracker);
        if (t != null) {
            t.trackEvent(event);
        }
    }

    private void onApplicationLifecycleEntry(Event event, Map.Entry<Class<? extends Tracker>, Tracker> entry) {
        entry.getValue().trackApplicationLifecycle(event);
    }

    private void onEventEntry(Event event, Map.Entry<Class<? extends Tracker>, Tracker> entry) {
        trackSupportedEvent(event, entry.getValue());
    }

    private void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(
                new EmptyActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // If the launcher activity is created while other activities are still
                        // recorded, such as when the launcher is reopened over a live task, the
                        // next onStart is reported as a launch.
                        if (!activityList.isEmpty() && activity.getClass().getName().equals(firstActivityClassName)) {
                            isFirstStart = true;
                        }
                        activityList.add(activity.toString());
                        if (isDebug()) {
                            RingLogger.debug("onCreated " + activity + " createdActivities = " + activityList.size());
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // remove returns false for an activity that was never recorded, for
                        // example one created before the callbacks were registered, so nothing is
                        // logged for it.
                        if (activityList.remove(activity.toString()) && isDebug()) {
                            RingLogger.debug("onDestroy " + activity + " createdActivities = " + activityList.size());
                        }
                        // Once the last tracked activity is destroyed, other than for a
                        // configuration change, the next onStart counts as a launch.
                        if (activityList.isEmpty() && !activity.isChangingConfigurations()) {
                            isFirstStart = true;
                            if (isDebug()) {
                                RingLogger.debug("onDestroy last activity reset firstStart flag");
                            }
                        }
                    }
                }
        );
    }

    private void trackSupportedEvent(@NonNull Event event, Tracker tracker) {
        // The event is dropped if this central tracker is disabled, if its name is not among the
        // tracker's supported events, or if the tracker's ignored rules match it.
        if (!analyticsEnabled
                || !SupportedEvents.isSupported(tracker.getSupportedEvents(), event.getName())
                || SupportedEvents.isIgnoredByParameters(tracker.getIgnoredEvents(), event)) {
            return;
        }
        // Each tracker gets its own rebuilt event holding the same name and only the parameters
        // selected for that tracker, rather than the shared original.
        Event updated = Event.builder()
                .name(event.getName())
                .parameters(SupportedEvents.getSupportedParameters(event, tracker.getSupportedEvents()))
                .build();
        tracker.trackEvent(updated);
    }

    /**
     * Dodaj {@link Tracker} do obecnego tracker-a centralnego i zainicjalizuj go.
     *
     * @param tracker {@link Tracker} dodawany.
     */
    public void addTracker(@NonNull Tracker tracker) {
        // A second tracker of the same class replaces the first in the map, but it is still
        // initialized.
        trackers.put(tracker.getClass(), tracker);
        tracker.initialize(application, analyticsConfiguration);
    }

    /**
     * Dodaj listę {@link Tracker} do obecnego tracker-a centralnego, pomijając wartości null.
     *
     * @param newTrackers lista dodawanych {@link Tracker}.
     */
    public void addTrackers(@NonNull List<Tracker> newTrackers) {
        // Null entries are skipped; the list itself must not be null.
        for (Tracker tracker : newTrackers) {
            if (tracker != null) {
                addTracker(tracker);
            }
        }
    }

    @NonNull
    @Override
    public Tracker getTracker() {
        // This central tracker handles lifecycle events itself, so it returns itself.
        return this;
    }

    @Override
    public void initLifecycleTracking() {
        activityList.clear();
        // From here on, onStart and onStop are driven by the whole process's lifecycle rather than
        // by any one activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

        String event = "APPLICATION_GOT_FOCUS";

        // Example: a fresh process starts with the flag set, so the first onStart sends
        // APPLICATION_LAUNCHED and clears it. Returning from background sends
        // APPLICATION_GOT_FOCUS, until the last activity is destroyed and the flag is set again.
        if (isFirstStart) {
            isFirstStart = false;
            event = "APPLICATION_LAUNCHED";
        }

        Event shouldMatchFirebaseActivity = Event.builder()
                .name(event)
                .build();
        trackApplicationLifecycle(shouldMatchFirebaseActivity);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // onStop leaves isFirstStart untouched; only activity destruction or launcher re-creation
        // sets it again.
        Event shouldMatchFirebaseActivity = Event.builder()
                .name("APPLICATION_LOST_FOCUS")
                .build();
        trackApplicationLifecycle(shouldMatchFirebaseActivity);
    }
}
