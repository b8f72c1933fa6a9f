package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;

/**
 * Tracks how far down a magazine list the user got: a section header that is shown further down
 * than every header shown since the last reset sends one LIST_LOWEST_SECTION_REACHED event (the
 * analytics event tables' name and parameters for it).
 */
class MagazineSectionTracker {

    @NonNull
    private final OnetAnalytics analytics;
    private int lowestListPosition = -1;

    MagazineSectionTracker(@NonNull OnetAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Called when the header's row is bound; its content is read once the bind has set it.
     */
    void trackHeader(@NonNull HeaderRenderer headerRenderer, @Nullable String listName,
                     @Nullable String categoryCodename) {
        headerRenderer.getRootView().post(() -> track(headerRenderer.getHeaderContent(), listName, categoryCodename));
    }

    void resetLowestListPosition() {
        lowestListPosition = -1;
    }

    private void track(@Nullable HeaderModel header, @Nullable String listName, @Nullable String categoryCodename) {
        if (header == null || header.getPosition() <= lowestListPosition) {
            return;
        }
        lowestListPosition = header.getPosition();
        analytics.trackEvent(Event.builder()
                .name("LIST_LOWEST_SECTION_REACHED")
                .parameter("LIST_NAME", listName)
                .parameter("CATEGORY_ID", categoryCodename)
                .parameter("SECTION_CODENAME", header.getCanonicalCategory())
                .parameter("SECTION_COUNT", header.getPosition())
                .build());
    }
}
