package pl.lordator.android.lib.apptemplate.paywall.composer

import java.util.ArrayList
import java.util.HashMap

/**
 * Mutable input for a compose request; tags and custom variables start empty rather than null.
 */
class ComposerData {
    /**
     * Unique article identifier
     */
    var id: String? = null

    /**
     * Address of article
     */
    var url: String? = null

    /**
     * Suggested article category
     */
    var category: String? = null

    /**
     * Tags describing article content
     */
    var tags = ArrayList<String>()

    /**
     * Closure percentage
     */
    var closurePercentage: Int? = null

    /**
     * Id of the publication
     */
    var publicationId: String? = null

    /**
     * Additional custom variables that can be used for rule validation
     */
    var customVariables = HashMap<String, String>()

    /**
     * Id of the application's main functionality
     */
    var appFunctionalityIdentifier: String? = null

    /**
     * Whether the experience step should be reset
     */
    var resetExperienceStep: Boolean?

    /**
     * Target promotion ID to be rendered for storyline
     */
    var targetPromotionCampaignCode: String? = null

    /**
     * Defaults to false, though callers may still assign null.
     */
    var isBehindPaywall: Boolean? = false

    var isBehindHardPaywall: Boolean? = false

    var contentSpaceId: String? = null

    /**
     * resetExperienceStep has no initializer, so it starts false here, matching the paywall flags.
     */
    init {
        this.resetExperienceStep = false
    }
}
