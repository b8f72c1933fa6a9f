/*
 * Sends search analytics events from the search activity: opening, closing, and result events that
 * carry the current phrase and sort type. Close events also report whether results were on screen,
 * and result events are posted on the activity's handler to be sent later rather than at once.
 */
package pl.lordator.android.lib.apptemplate.search.extensions

import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.apptemplate.search.SearchActivity

/**
 * Milliseconds a result event waits on the handler before being sent.
 */
private const val EVENT_DELAY = 2000L

/**
 * RESULTS_FOUND is "true" only while the screen state is CONTENT, otherwise "false".
 */
internal fun SearchActivity.trackSearchClose() {
    analytics.trackEvent(
        Event.builder()
            .name("SEARCH_CLOSED")
            .parameter("RESULTS_FOUND", (screenState == ScreenState.CONTENT).toString())
            .parameter("PHRASE", search.query.toString())
            .parameter("SORT_TYPE", currentFragment?.sortType)
            .build()
    )
}

internal fun SearchActivity.trackSearchOpen() {
    analytics.trackEvent(
        Event.builder()
            .name("SEARCH_OPENED")
            .build()
    )
}

internal fun SearchActivity.trackSearchResult(name: String, screenTrackingData: ScreenTrackingData? = null) {
    val eventBuilder = Event.builder()
        .name(name)
        .parameter("PHRASE", search.query.toString())
        .parameter("SORT_TYPE", currentFragment?.sortType)

    // With screen data, the event also gets the structure path and an empty ADS_AREA.
    screenTrackingData?.let {
        eventBuilder.parameter("STRUCTURE_PATH", screenTrackingData.structurePath)
        eventBuilder.parameter("ADS_AREA", "")
    }

    // Only the last result event within the delay gets sent
    removeEventCallbacks()
    eventHandler.postDelayed({ analytics.trackEvent(eventBuilder.build()) }, EVENT_DELAY)
}
