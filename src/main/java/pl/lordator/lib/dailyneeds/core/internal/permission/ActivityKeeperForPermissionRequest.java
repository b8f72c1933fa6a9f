/*
 * Tracks which Activity is in the foreground so that permission requests have an Activity to
 * attach to. After run() registers lifecycle callbacks on the Application, each resume pushes that
 * Activity into a BehaviorSubject and each pause pushes null. activityObservable() hands out the
 * first non-null value, replayed or future, on the main thread. Until run() is called no Activity
 * is recorded.
 */
package pl.lordator.lib.dailyneeds.core.internal.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.internal.EmptyActivityLifecycleCallbacks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

@Singleton
public class ActivityKeeperForPermissionRequest {


    /**
     * Last & current Activity available to the Application
     */
    private BehaviorSubject<Activity> activityBehaviorSubject = BehaviorSubject.create();

    @Inject
    Context context;

    @Inject
    public ActivityKeeperForPermissionRequest() {
    }

    /**
     * Filter for activityObservable, so the null pushed on pause never reaches subscribers.
     */
    private static Boolean isActivityAvailable(Activity activity) {
        return activity != null;
    }

    /**
     * The subject replays its latest value, so a subscriber arriving while an Activity is resumed
     * gets it at once; otherwise it waits for the next resume. first() then completes after one
     * Activity.
     */
    public Observable<Activity> activityObservable() {
        return activityBehaviorSubject
                .filter(ActivityKeeperForPermissionRequest::isActivityAvailable)
                /*
                    First activity to take over
                 */
                .first()
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Register for Activity lifecycle events & track activities
     */
    public void run() {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {

            @Override
            public void onActivityResumed(Activity activity) {
                activityBehaviorSubject.onNext(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Null marks that no Activity is resumed, so a request made between a pause and
                // the next resume waits instead of using a paused Activity.
                activityBehaviorSubject.onNext(null);
            }
        });
    }

}
