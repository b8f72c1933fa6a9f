/*
 * Polls a banner view once a second. When the view is visible, it sends one tracking event for the
 * current tracking object and asks the view to fetch its next ad item. The check is posted on the
 * view itself; start begins it and stop cancels it. Trackers for the same area share a static
 * record of the last tracked object, so the same object isn't tracked twice in one area.
 */
package pl.lordator.lib.sponsoring.internal.widget;

import java.util.HashMap;
import java.util.Map;

import pl.lordator.lib.sponsoring.SponsoringBannerView;
import pl.lordator.lib.sponsoring.internal.tracking.TrackingService;

public class VisibilityTracker {
    private final int INTERVAL = 1000;
    private SponsoringBannerView sponsoringBannerView;
    private final TrackingService trackingService;
    private final Object trackingObject;
    private final String area;
    private static Map<String, Object> lastTrackedObjects = new HashMap<>();
    private boolean cancel;
    private boolean started;
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (cancel || sponsoringBannerView == null || trackingService == null) {
                return;
            }
            if (sponsoringBannerView.isVisible()) {
                Object lastTrackedObject = lastTrackedObjects.get(area);
                // The comparison is by identity, so an equal but distinct object still counts as
                // new and gets tracked.
                if (lastTrackedObject == null || lastTrackedObject != trackingObject) {
                    trackingService.sendTrack(trackingObject);
                    sponsoringBannerView.downloadNextAdItem();
                    lastTrackedObjects.put(area, trackingObject);
                }
                sponsoringBannerView.postDelayed(this, INTERVAL);
            } else {
                // While the view is hidden, start posts the check again, so polling goes on until
                // stop.
                start();
            }
        }
    };

    public VisibilityTracker(SponsoringBannerView sponsoringBannerView, TrackingService trackingService, Object trackingObject, String area) {
        this.sponsoringBannerView = sponsoringBannerView;

        this.trackingService = trackingService;
        this.trackingObject = trackingObject;
        this.area = area;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        cancel = false;
        started = true;
        sponsoringBannerView.postDelayed(checkRunnable, INTERVAL);
    }

    public void stop() {
        cancel = true;
        sponsoringBannerView.removeCallbacks(checkRunnable);
        started = false;
    }
}
