/*
 * Keeps the values from the latest update call and packs them into a tracking status on request;
 * all three read 0 until the first update.
 */
package pl.lordator.android.lib.article.internal.analytics

import com.evrolio.tracking.data.KeepAliveContentStatus

/**
 * The article's last known scroll offset and content size, for keep-alive tracking.
 */
class ContentScroll {
    private var scrollOffset = 0
    private var contentWidth = 0
    private var contentHeight = 0

    fun update(scrollOffset: Int, contentWidth: Int, contentHeight: Int) {
        this.scrollOffset = scrollOffset
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
    }

    /**
     * Each call builds a new status from the current ints, so later updates don't change a status
     * already returned.
     */
    fun getConsentStatus(): KeepAliveContentStatus =
        KeepAliveContentStatus(scrollOffset, contentWidth, contentHeight)
}
