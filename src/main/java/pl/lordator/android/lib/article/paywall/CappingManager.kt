/*
 * Decides whether a named paywall campaign may be shown. It keeps per-campaign counters and dates
 * as a JSON list in SharedPreferences and checks them against limits passed in a map of custom
 * variables. shouldPresentCampaign loads or creates the stored record, brings it in line with the
 * variables, then applies either the once-every-few-days rule or the daily and monthly limits. A
 * positive answer only queues a pending action, and the stored counters or dates change when
 * onDialogShown is later called with the same campaign name. Closing or dismissing the dialog sets
 * closedDate when the record's closeInterruptsCampaign flag is true, and the checks then refuse
 * the campaign for 30 days.
 */
package pl.lordator.android.lib.article.paywall

import android.content.SharedPreferences
import com.google.gson.Gson
import com.evrolio.logger.RingLogger
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Single SharedPreferences key whose value is the Gson JSON array of every stored campaign record.
 */
private const val KEY_STORED_CAMPAIGNS = "storedCampaigns"

/**
 * Keys read from the customVariables map; numeric values are used only when they arrive as Long,
 * otherwise the defaults in each check apply.
 */
private const val CUSTOM_VARIABLE_CAMPAIGN_NAME = "campaignName"
private const val CUSTOM_VARIABLE_CAMPAIGN_TYPE = "campaignType"
private const val CUSTOM_VARIABLE_CLOSE_INTERRUPTS_CAMPAIGN = "closeInterruptsCampaign"
private const val CUSTOM_VARIABLE_DARK_OVERLAY_ENABLED = "darkOverlayEnabled"
private const val CUSTOM_VARIABLE_DAYS_UNTIL_FIRST_TRIGGER = "daysUntilFirstTrigger"
private const val CUSTOM_VARIABLE_ONCE_DAILY_EVERY_X_DAYS_INTERVAL = "onceDailyEveryXDays_interval"
private const val CUSTOM_VARIABLE_PAGE_VIEW_INTERVAL = "pageViewInterval"
private const val CUSTOM_VARIABLE_PERIODIC_LIMIT_MAX_DAILY = "periodicLimit_maxDaily"
private const val CUSTOM_VARIABLE_PERIODIC_LIMIT_MAX_MONTHLY = "periodicLimit_maxMonthly"

class CappingManager(private val sharedPreferences: SharedPreferences) {

    private val gson = Gson()
    /**
     * Article for which a campaign was last approved; it is kept only in memory, so the same
     * article is refused until resetLastShownArticleId clears it.
     */
    private var lastShownArticle: String? = null
    /**
     * Pending record and action set by a check when it returns true, then applied and cleared by
     * onDialogShown; only one is held, so a later positive check replaces an earlier unapplied
     * one.
     */
    private var campaignToAction: CampaignData? = null
    private var actionType: ActionType? = null

    /**
     * Changes queued by the checks and applied to the stored record in onActionType once the
     * dialog is shown.
     */
    enum class ActionType {
        SET_DEFAULT_VALUES,
        INCREMENT_PERIODIC_LIMIT_MAX_DAILY,
        INCREMENT_PERIODIC_LIMIT_MAX_DAILY_AND_MONTHLY,
        UPDATE_LAST_SHOW_DATE
    }

    /**
     * Returns true only for a non-empty name and type on an article other than lastShownArticle,
     * after the stored record passes the first-trigger delay and the rule for its type; an unknown
     * type gives false.
     */
    fun shouldPresentCampaign(customVariables: Map<String, Any?>, pageViewCount: Long, currentArticleUuid: String?): Boolean {
        RingLogger.info("Capping should present capping? $customVariables $pageViewCount $currentArticleUuid")
        val name = customVariables[CUSTOM_VARIABLE_CAMPAIGN_NAME] as? String
        val type = customVariables[CUSTOM_VARIABLE_CAMPAIGN_TYPE] as? String
        val closeInterruptsCampaign = customVariables[CUSTOM_VARIABLE_CLOSE_INTERRUPTS_CAMPAIGN] as? Boolean ?: false

        if (name?.isNotEmpty() == true && type?.isNotEmpty() == true && lastShownArticle != currentArticleUuid) {
            val storedCampaigns = getStoredCampaigns()

            val foundMatchingCampaign = storedCampaigns.firstOrNull { it.campaignName == name }
            // An existing record is brought in line with the current type and flags before
            // checking; null here means no record with this name is stored.
            var campaign = foundMatchingCampaign?.let { checkAndUpdateCampaign(it, customVariables) }

            // A new record starts with lastShowDate of now, so the onceDailyEveryXDays days check,
            // if reached, fails on this first call.
            if (campaign == null) {
                campaign = CampaignData(
                    campaignName = name,
                    type = type,
                    lastShowDate = Date(),
                    showDate = Date(),
                    closeInterruptsCampaign = closeInterruptsCampaign
                )
                // Appends to a fresh read of the stored list and saves the whole list back.
                val mStoredCampaigns = getStoredCampaigns()
                mStoredCampaigns.add(campaign)
                setStoredCampaigns(mStoredCampaigns)
            }
            // createdDate is stamped once, on the first call that finds it null, and marks the
            // start of the daysUntilFirstTrigger delay.
            if (campaign.createdDate == null) {
                campaign = campaign.copy(createdDate = Date()).also { updateCampaign(it) }
            }
            // Only a Long above zero delays the campaign: with daysUntilFirstTrigger 3 and
            // createdDate two days ago, fewer than three days of millis have passed, so false is
            // returned.
            customVariables[CUSTOM_VARIABLE_DAYS_UNTIL_FIRST_TRIGGER]?.let { daysUntilFirstTrigger ->
                (daysUntilFirstTrigger as? Long)?.takeIf { it > 0 }?.let { daysInt ->
                    campaign.createdDate?.let { createdDate ->
                        if (Date().time - createdDate.time < TimeUnit.DAYS.toMillis(daysInt)) {
                            RingLogger.info("Capping campaign cannot be displayed due to daysUntilFirstTrigger: $daysInt, date created: ${campaign.createdDate}")
                            return false
                        }
                    }
                }
            }
            RingLogger.info("Capping campaign $campaign")
            // For a stored record, campaign.type now equals the variable type, because
            // checkAndUpdateCampaign brought it in line.
            val shouldPresent = when (campaign.type) {
                "onceDailyEveryXDays" -> {
                    checkCappingPerDay(campaign, customVariables, pageViewCount)
                }
                "periodicLimit" -> {
                    checkCappingPeriod(campaign, customVariables, pageViewCount)
                }
                else -> false
            }
            // Recording the article here makes later calls for the same article return false at
            // the first check.
            if (shouldPresent) {
                lastShownArticle = currentArticleUuid
            }
            return shouldPresent
        }
        RingLogger.info("Capping should not present capping, return false. $lastShownArticle $currentArticleUuid $name $type")
        return false
    }

    /**
     * Compares type, closeInterruptsCampaign and darkOverlayEnabled with the variables, counting
     * missing booleans as false. On any difference it saves and returns a copy with the new
     * values; otherwise it returns the record unchanged.
     */
    private fun checkAndUpdateCampaign(campaign: CampaignData, customVariables: Map<String, Any?>): CampaignData {
        val type = customVariables[CUSTOM_VARIABLE_CAMPAIGN_TYPE] as? String
        val closeInterruptsCampaign = customVariables[CUSTOM_VARIABLE_CLOSE_INTERRUPTS_CAMPAIGN] as? Boolean ?: false
        val darkOverlayEnabled = customVariables[CUSTOM_VARIABLE_DARK_OVERLAY_ENABLED] as? Boolean ?: false

        return if (
            campaign.type != type ||
            campaign.closeInterruptsCampaign != closeInterruptsCampaign ||
            campaign.darkOverlayEnabled != darkOverlayEnabled
        ) {
            RingLogger.info("Capping checkAndUpdateCampaign needs update: $campaign")
            campaign.copy(
                type = type,
                closeInterruptsCampaign = closeInterruptsCampaign,
                darkOverlayEnabled = darkOverlayEnabled
            ).also {
                updateCampaign(it)
            }
        } else {
            campaign
        }
    }

    /**
     * Passes when the page view count fits the interval and at least everyFewDaysInterval whole
     * days have passed since lastShowDate; a set closedDate instead decides the result through
     * checkClosedDate.
     */
    private fun checkCappingPerDay(campaign: CampaignData, customVariables: Map<String, Any?>, pageViewCount: Long): Boolean {
        RingLogger.info("Capping checkCappingPerDay $campaign $customVariables $pageViewCount")
        // A missing interval, or one of zero or below, becomes 1 day; a negative or missing
        // pageViewInterval becomes 0, which lets every page view through.
        val isInternalHigherOrEqualZero = (customVariables[CUSTOM_VARIABLE_ONCE_DAILY_EVERY_X_DAYS_INTERVAL] as? Long ?: 1L) <= 0L
        val everyFewDaysInterval = if (!isInternalHigherOrEqualZero) customVariables[CUSTOM_VARIABLE_ONCE_DAILY_EVERY_X_DAYS_INTERVAL] as? Long ?: 1L else 1L
        val pageViewInterval = if ((customVariables[CUSTOM_VARIABLE_PAGE_VIEW_INTERVAL] as? Long ?: 1L) >= 0L) customVariables[CUSTOM_VARIABLE_PAGE_VIEW_INTERVAL] as? Long ?: 0L else 0L
        RingLogger.info("Capping checkCappingPerDay isInternalHigherOrEqualZero $isInternalHigherOrEqualZero everyFewDaysInterval $everyFewDaysInterval pageViewInterval $pageViewInterval")
        // Example: pageViewInterval 4 passes on counts 4, 8 and 12; with everyFewDaysInterval 3
        // and lastShowDate three days ago, daysBetween 3 passes and UPDATE_LAST_SHOW_DATE is
        // queued.
        if (pageViewInterval == 0L || pageViewCount % pageViewInterval == 0L) {
            RingLogger.info("Capping checkCappingPerDay pageViewInterval == 0L || pageViewCount % pageViewInterval == 0L")
            campaign.closedDate?.let {
                return checkClosedDate(it, campaign)
            }
            // A missing lastShowDate gives null, which fails the check below.
            val daysBetween = campaign.lastShowDate?.let { daysSinceNow(it) }

            RingLogger.info("Capping checkCappingPerDay daysBetween $daysBetween")

            if (daysBetween != null && daysBetween >= everyFewDaysInterval) {
                actionType = ActionType.UPDATE_LAST_SHOW_DATE
                campaignToAction = campaign
                RingLogger.info("Capping checkCappingPerDay daysBetween != null && daysBetween >= everyFewDaysInterval return true")
                return true
            }
        }
        return false
    }

    /**
     * Applies daily and monthly show limits, where 0 or a missing value means no limit;
     * openedArticle is the page view count.
     */
    private fun checkCappingPeriod(campaign: CampaignData, customVariables: Map<String, Any?>, openedArticle: Long): Boolean {
        RingLogger.info("Capping checkCappingPeriod $campaign $customVariables $openedArticle")
        val maxMonthly = (customVariables[CUSTOM_VARIABLE_PERIODIC_LIMIT_MAX_MONTHLY] as? Long) ?: 0L
        val maxDaily = (customVariables[CUSTOM_VARIABLE_PERIODIC_LIMIT_MAX_DAILY] as? Long) ?: 0L
        val pageViewInterval = (customVariables[CUSTOM_VARIABLE_PAGE_VIEW_INTERVAL] as? Long) ?: 0L
        RingLogger.info("Capping checkCappingPeriod maxMonthly $maxMonthly maxDaily $maxDaily pageViewInterval $pageViewInterval")
        // Runs before the page view gate, so a record whose showDate is 30 or more days old is
        // reset and saved even when this view is skipped.
        resetCampaignDataIfNeeded(campaign)
        if (pageViewInterval == 0L || openedArticle % pageViewInterval == 0L) {
            RingLogger.info("Capping checkCappingPeriod pageViewInterval $pageViewInterval openedArticle $openedArticle")
            campaign.closedDate?.let {
                return checkClosedDate(it, campaign)
            }
            resetPerDayIfNeeded(campaign)
            // Example: maxDaily 2 and maxMonthly 10 with counters 1 and 9 pass both limits; once
            // the dialog is shown the counters become 2 and 10, and the next check fails on the
            // daily limit.
            if (maxDaily != 0L && campaign.periodicLimitMaxDaily >= maxDaily) {
                RingLogger.info("Capping checkCappingPeriod maxDaily != 0L && campaign.periodicLimitMaxDaily >= maxDaily return false")
                return false
            } else {
                if (maxMonthly == 0L || maxMonthly > campaign.periodicLimitMaxMonthly) {
                    actionType = ActionType.INCREMENT_PERIODIC_LIMIT_MAX_DAILY_AND_MONTHLY
                    campaignToAction = campaign
                    RingLogger.info("Capping checkCappingPeriod maxMonthly == 0L || maxMonthly > campaign.periodicLimitMaxMonthly return true")
                    return true
                }
            }
        }
        RingLogger.info("Capping checkCappingPeriod return false")
        return false
    }

    /**
     * A closed campaign stays hidden until 30 whole days have passed since closedDate; after that
     * it passes and queues SET_DEFAULT_VALUES.
     */
    private fun checkClosedDate(closedDate: Date, campaign: CampaignData): Boolean {
        val daysBetween = daysSinceNow(closedDate)
        RingLogger.info("Capping checkCappingPeriod closedDate $closedDate daysBetween $daysBetween")
        val daysBetweenResult = daysBetween >= 30L
        RingLogger.info("Capping checkCappingPeriod daysBetween >= 30L result: $daysBetweenResult, return: $daysBetweenResult")
        if (daysBetweenResult) {
            actionType = ActionType.SET_DEFAULT_VALUES
            campaignToAction = campaign
        }
        return daysBetweenResult
    }

    /**
     * Applies the pending action only when its record has the shown campaign's name, and a
     * different name drops it unapplied; both pending fields are cleared on every path.
     */
    fun onDialogShown(campaignName: String?) {
        RingLogger.info("Capping onDialogShown $campaignName")
        if (campaignToAction != null) {
            if (campaignToAction?.campaignName != campaignName) {
                campaignToAction = null
                actionType = null
                RingLogger.info("Capping onDialogShown campaignToAction is null return")
                return
            }

            actionType?.let { onActionType(it, campaignToAction!!) }
        }
        campaignToAction = null
        actionType = null
    }

    /**
     * Changes the copy taken at check time, then saves it over the stored record with the same
     * name.
     */
    private fun onActionType(action: ActionType, campaign: CampaignData) {
        when (action) {
            ActionType.SET_DEFAULT_VALUES -> {
                RingLogger.info("Capping onDialogShown ActionType.SET_DEFAULT_VALUES")
                campaign.setDefaultValues()
            }
            ActionType.INCREMENT_PERIODIC_LIMIT_MAX_DAILY -> {
                RingLogger.info("Capping onDialogShown ActionType.INCREMENT_PERIODIC_LIMIT_MAX_DAILY")
                campaign.periodicLimitMaxDaily++
            }
            ActionType.UPDATE_LAST_SHOW_DATE -> {
                RingLogger.info("Capping onDialogShown ActionType.UPDATE_LAST_SHOW_DATE")
                val currentDate = Date()
                campaign.lastShowDate = currentDate
            }
            ActionType.INCREMENT_PERIODIC_LIMIT_MAX_DAILY_AND_MONTHLY -> {
                RingLogger.info("Capping onDialogShown ActionType.INCREMENT_PERIODIC_LIMIT_MAX_DAILY_AND_MONTHLY")
                campaign.periodicLimitMaxDaily++
                campaign.periodicLimitMaxMonthly++
            }
        }
        updateCampaign(campaign)
    }

    /**
     * Closing and dismissing are handled the same way, and either may set closedDate.
     */
    fun onDialogClose(campaignName: String?) {
        RingLogger.info("Capping onDialogClose $campaignName")
        closeInterruptsCampaign(campaignName)
    }

    fun onDialogDismiss(campaignName: String?) {
        RingLogger.info("Capping onDialogDismiss $campaignName")
        closeInterruptsCampaign(campaignName)
    }

    /**
     * Clears the per-article block only when the given id is the article last approved.
     */
    fun resetLastShownArticleId(articleId: String) {
        if (lastShownArticle == articleId) {
            lastShownArticle = null
        }
        RingLogger.info("Capping resetLastShownArticleId $articleId")
    }

    /**
     * Whole days truncated toward zero, so 47 hours gives 1; a date in the future gives zero or a
     * negative count.
     */
    private fun daysSinceNow(date: Date): Int = TimeUnit.MILLISECONDS.toDays(Date().time - date.time).toInt()

    /**
     * Parses the whole stored list into new objects on each call, so changes to them persist only
     * through setStoredCampaigns or updateCampaign; no stored value gives an empty list.
     */
    private fun getStoredCampaigns(): MutableList<CampaignData> {
        val storedCampaignsString = sharedPreferences.getString(KEY_STORED_CAMPAIGNS, null)
        return if (storedCampaignsString != null) {
            gson.fromJson(storedCampaignsString, Array<CampaignData>::class.java).toMutableList().also {
                RingLogger.info("Capping preferences read storedCampaigns $it")
            }
        } else {
            mutableListOf()
        }
    }

    /**
     * Replaces the whole stored list; apply() updates the in-memory preferences at once and writes
     * to disk in the background.
     */
    private fun setStoredCampaigns(value: List<CampaignData>) {
        with(sharedPreferences.edit()) {
            putString(KEY_STORED_CAMPAIGNS, gson.toJson(value))
            apply()
            RingLogger.info("Capping preferences save storedCampaigns $value")
        }
    }

    /**
     * Measured from showDate: at 30 or more whole days the record gets
     * CampaignData.setDefaultValues and is saved.
     */
    private fun resetCampaignDataIfNeeded(campaign: CampaignData) {
        campaign.showDate?.let {
            if (daysSinceNow(it) >= 30) {
                campaign.setDefaultValues()
                updateCampaign(campaign)
                RingLogger.info("Capping resetCampaignDataIfNeeded called. campaign $campaign")
            }
        }
    }

    /**
     * When lastShowDate is one or more whole days old, the record gets resetMaximumPerDayToShow
     * and is saved.
     */
    private fun resetPerDayIfNeeded(campaign: CampaignData) {
        campaign.lastShowDate?.let {
            if (daysSinceNow(it) >= 1) {
                campaign.resetMaximumPerDayToShow()
                updateCampaign(campaign)
                RingLogger.info("Capping resetPerDayIfNeeded called. campaign $campaign")
            }
        }
    }

    /**
     * Replaces the first stored record with the same campaignName; when none matches, the return
     * inside the inline block leaves the method without saving.
     */
    private fun updateCampaign(campaign: CampaignData) {
        val storedCampaigns = getStoredCampaigns().toMutableList().also {
            RingLogger.info("Capping updateCampaign $campaign")
            val index = it.indexOfFirst { it.campaignName == campaign.campaignName }
            if (index == -1) {
                RingLogger.info("Capping updateCampaign index == -1 return")
                return
            }
            it[index] = campaign
        }
        setStoredCampaigns(storedCampaigns)
        RingLogger.info("Capping updateCampaign storedCampaigns ${getStoredCampaigns()}")
    }

    /**
     * Sets closedDate to now and saves only when the stored record's closeInterruptsCampaign flag
     * is true; a null or unknown name changes nothing.
     */
    private fun closeInterruptsCampaign(campaignName: String?) {
        campaignName?.let {
            val index = getStoredCampaigns().indexOfFirst { it.campaignName == campaignName }

            if (index == -1) {
                RingLogger.info("Capping closeInterruptsCampaign index == -1 return")
                return
            }

            if (getStoredCampaigns()[index].closeInterruptsCampaign) {
                val latestStoredCampaigns = getStoredCampaigns()
                latestStoredCampaigns[index].closedDate = Date()
                setStoredCampaigns(latestStoredCampaigns)
                RingLogger.info("Capping closeInterruptsCampaign set new date ${getStoredCampaigns()[index].closedDate} ")
            }
        }
    }
}
