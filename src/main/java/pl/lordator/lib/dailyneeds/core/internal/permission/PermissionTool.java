/*
 * Checks and requests runtime permissions through RxPermissions, on whichever Activity
 * ActivityKeeperForPermissionRequest reports as resumed. Both public methods wait up to five
 * seconds for such an Activity, erroring with a timeout if none appears, then build a fresh
 * RxPermissions on it. ensurePermission emits one Unit once the permission is held or granted, or
 * MissingPermissionException if refused; permissionStatus sorts it into granted, refused with
 * rationale, or no rationale shown.
 */
package pl.lordator.lib.dailyneeds.core.internal.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;

public class PermissionTool {


    @Inject
    public PermissionTool() {
    }


    @Inject
    ActivityKeeperForPermissionRequest activityKeeper;

    /**
     * Identity predicate for filter(): a false answer is dropped, leaving the stream empty so
     * switchIfEmpty can raise MissingPermissionException.
     */
    private static Boolean passThrough(Boolean isGranted) {
        return isGranted;
    }

    /**
     * Ensure that given permission is granted. Function uses async way to ask for permission if needed.
     * <p>
     * The method returns observable, which provides flow to the expected subscriber. Under the good scenario the observable will
     * complete its flow once.
     *
     * @param permission permission to check and ensure
     * @return observable that emits once the permission is granted
     */
    public Observable<Unit> ensurePermission(String permission) {
        // The timeout covers only the wait for an Activity; the user's answer to the dialog is not
        // limited by it.
        return activityKeeper.activityObservable()
                .timeout(5, TimeUnit.SECONDS)
                .flatMap(activity -> requestPermission(permission, activity));
    }

    public Observable<PermissionStatus> permissionStatus(String permission) {
        return activityKeeper.activityObservable()
                .timeout(5, TimeUnit.SECONDS)
                .flatMap(activity -> statusFor(permission, activity));

    }

    /**
     * The Boolean is ignored because filter() has already let through only true.
     */
    private static Unit unitFrom(Boolean isGranted) {
        return Unit.UNIT;
    }

    private static void reportPermissionError(Throwable e) {
        L.e("error while getting permission", e);
    }

    private static Observable<PermissionStatus> statusFor(String permission, Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        PermissionStatus status;
        if (!rxPermissions.isGranted(permission)) {

            // NEVER_ASK_AGAIN covers every case where the platform would show no rationale, which
            // also holds before the permission was ever requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                status = PermissionStatus.NOT_GRANTED;
            } else {
                status = PermissionStatus.NEVER_ASK_AGAIN;
            }
        } else {
            status = PermissionStatus.GRANTED;
        }

        return Observable.just(status);
    }

    private static Observable<Unit> requestPermission(String permission, Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        Observable<Unit> observable;
        if (!rxPermissions.isGranted(permission)) {
            // Example: the user denies, request emits false, filter drops it, the stream completes
            // empty and becomes MissingPermissionException; request errors are logged and still
            // passed on.
            observable = rxPermissions.request(permission)
                    .doOnError(PermissionTool::reportPermissionError)
                    .filter(PermissionTool::passThrough)
                    .map(PermissionTool::unitFrom)
                    .switchIfEmpty(Observable.error(new MissingPermissionException()));
        } else {
            // Already granted: emits at once without showing a dialog.
            observable = Observable.just(Unit.UNIT);
        }

        return observable;
    }


    public static enum PermissionStatus {
        GRANTED,
        NOT_GRANTED,
        NEVER_ASK_AGAIN
    }

}
