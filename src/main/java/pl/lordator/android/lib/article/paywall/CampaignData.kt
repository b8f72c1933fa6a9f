/*
 * Holds one campaign's display-capping data: monthly and daily limits, intervals, show and close
 * dates, and flags for the overlay and for close behaviour. The helper methods update the mutable
 * fields in place. createdDate is fixed when the object is built.
 */
package pl.lordator.android.lib.article.paywall

import java.util.Date

data class CampaignData(
    var campaignName: String?,
    var type: String? = null,
    var periodicLimitMaxMonthly: Long = 0L,
    var periodicLimitMaxDaily: Long = 0L,
    var onceDailyEveryXDaysInterval: Long = 0L,
    var showDate: Date? = null,
    var lastShowDate: Date? = null,
    var closedDate: Date? = null,
    val createdDate: Date? = Date(),
    var pageViewInterval: Long = 0L,
    var darkOverlayEnabled: Boolean = false,
    var closeInterruptsCampaign: Boolean = false,
) {

    /**
     * Starts a new show period: showDate becomes now, both limits drop to zero and closedDate is
     * cleared, while lastShowDate is left untouched.
     */
    fun setDefaultValues() {
        this.showDate = Date()
        this.periodicLimitMaxMonthly = 0L
        this.periodicLimitMaxDaily = 0L
        this.closedDate = null
    }

    /**
     * Only the daily value and lastShowDate change here; the monthly value stays as it was.
     */
    fun resetMaximumPerDayToShow() {
        this.lastShowDate = Date()
        this.periodicLimitMaxDaily = 0L
    }

    /**
     * Builds a new object from a context-variable map and leaves this one untouched. A Long key
     * holding an Int fails the safe cast and yields 0. The interval is parsed from a String, so
     * "3" gives 3 and "x" gives 0.
     */
    private fun fromContextVariables(contextVariables: Map<String, Any?>): CampaignData {
        return CampaignData(
            campaignName = contextVariables["campaignName"] as? String,
            type = contextVariables["campaignType"] as? String,
            periodicLimitMaxMonthly = contextVariables["periodicLimit_maxMonthly"] as? Long ?: 0L,
            periodicLimitMaxDaily = contextVariables["periodicLimit_maxDaily"] as? Long ?: 0L,
            pageViewInterval = contextVariables["pageViewInterval"] as? Long ?: 0L,
            onceDailyEveryXDaysInterval = (contextVariables["onceDailyEveryXDays_interval"] as? String)?.toLongOrNull() ?: 0L,
            darkOverlayEnabled = contextVariables["darkOverlayEnabled"] as? Boolean ?: false,
            closeInterruptsCampaign = contextVariables["closeInterruptsCampaign"] as? Boolean ?: false,
        )
    }
}
