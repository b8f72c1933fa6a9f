/*
 * Turns a location Request into an Observable<Location>. It first checks the coarse location
 * permission, then picks a last-known, single-update or continuous-update stream from
 * ReactiveLocationProvider by the request's mode. It subscribes to that stream only after
 * PermissionTool.ensurePermission emits, with a timeout taken from the request or a ten-second
 * default. The three collaborators are field-injected, so currentLocation must not run before
 * injection has filled them.
 */
package pl.lordator.lib.dailyneeds.core.internal.location;

import android.Manifest;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import rxlocation.ReactiveLocationProvider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.Unit;
import pl.lordator.lib.dailyneeds.core.internal.permission.LocationNotFoundException;
import pl.lordator.lib.dailyneeds.core.internal.permission.MissingPermissionException;
import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionChecker;
import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionTool;

import rx.Observable;

public class DefaultLocationProvider implements LocationProvider {

    /**
     * Measured in seconds: SECONDS.toSeconds(10) is just 10, which matches the TimeUnit.SECONDS
     * passed to timeout().
     */
    public static final long DEFAULT_REQUEST_TIMEOUT = TimeUnit.SECONDS.toSeconds(10);

    /**
     * One hour in milliseconds (3,600,000), the interval argument of each LocationRequest built
     * below.
     */
    private static final long DEFAULT_LOCATION_INTERVALS = TimeUnit.HOURS.toMillis(1);
    @Inject
    ReactiveLocationProvider reactiveLocationProvider;
    @Inject
    PermissionChecker permissionChecker;
    @Inject
    PermissionTool permissionTool;

    @Inject
    public DefaultLocationProvider() {
    }


    @Override
    public Observable<Location> currentLocation(final Request request) {
        Objects.toString(request);

        // A missing permission fails at once only when the caller forbade asking; otherwise the
        // flow goes on and ensurePermission below asks the user.
        if (!permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (!request.isAskForPermissionIfNeeded()) {
                L.e("permission is not granted and we don't want to ask for it");
                return Observable.error(new MissingPermissionException());
            }
        }

        Observable<Location> locationObservable = null;
        // Any mode other than 0, 1 or 2 leaves locationObservable null and ends in the
        // IllegalArgumentException below.
        switch (request.getMode()) {
            case 0: /** last known location, not preemptive **/
                // An empty last-known result becomes LocationNotFoundException instead of a silent
                // completion.
                locationObservable = reactiveLocationProvider.getLastKnownLocation()
                        .doOnNext(location -> {
                        })
                                .switchIfEmpty(Observable.error(new LocationNotFoundException()))
                ;
                break;

            case 1: /** single preemptive update **/
                // take(1) completes after the first fix and ends the updates subscription; mode 2
                // keeps streaming until the subscriber unsubscribes or the timeout fires.
                locationObservable = reactiveLocationProvider.getUpdatedLocation(
                                new LocationRequest.Builder(102, DEFAULT_LOCATION_INTERVALS).build())
                        .doOnNext(location -> {
                        })
                        .take(1);

                break;

            case 2: /** preemptive updates **/
                locationObservable = reactiveLocationProvider.getUpdatedLocation(
                                new LocationRequest.Builder(102, DEFAULT_LOCATION_INTERVALS).build())
                        .doOnNext(location -> {
                        }
                        );
                break;

        }
        if (locationObservable == null) {
            return Observable.error(new IllegalArgumentException("Could not handle request: " + request.toString()));
        }

        // Copied to a final local because locationObservable is reassigned above and so cannot be
        // captured by the lambda.
        final Observable<Location> observable = locationObservable;
        // The location stream is subscribed only after ensurePermission emits, so no location call
        // starts before the permission prompt resolves; an error there, such as
        // MissingPermissionException or the five-second wait for an Activity, is passed on
        // instead.
        return permissionTool.ensurePermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .flatMap(unit -> withRequestTimeout(observable, request, unit));

    }


    private Observable<Location> withRequestTimeout(Observable<Location> locationObservable, Request request, Unit unit) {
        long timeout = pickRequestTimeout(request);
        // RxJava's timeout restarts its clock after each item, so the limit covers the wait for
        // the first fix and each gap after it; on expiry the stream switches to
        // LocationNotFoundException.
        return locationObservable.timeout(timeout, TimeUnit.SECONDS, Observable.error(new LocationNotFoundException()));
    }

    /**
     * Example: timeout 2 with MINUTES gives 120 seconds; a null unit ignores getTimeout() and
     * falls back to 10.
     */
    private long pickRequestTimeout(Request request) {
        if (request.getTimeoutUnit() != null) {
            return request.getTimeoutUnit().toSeconds(request.getTimeout());
        } else {
            return DEFAULT_REQUEST_TIMEOUT;
        }
    }

}
