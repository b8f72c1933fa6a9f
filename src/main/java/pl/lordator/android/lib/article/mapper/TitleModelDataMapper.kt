/*
 * Builds a story's title model with its indicator flags. The paid flag needs both the
 * configuration switch and a paywall delegate that reports the story as paid.
 */
package pl.lordator.android.lib.article.mapper

import app.article.StoryExtension
import app.article.Story
import javax.inject.Inject
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.TitleModel

class TitleModelDataMapper @Inject constructor(
    articleConfiguration: ArticleConfiguration
) {

    /**
     * Both values are read once at construction, so later reassignments of these configuration
     * properties do not reach this mapper.
     */
    private val articlePaywallDelegate = articleConfiguration.paidContentDelegate
    private val paidIndicatorEnabled = articleConfiguration.paidIndicatorEnabled

    /**
     * With no delegate the comparison with true is false, so no paid indicator is shown.
     */
    fun map(story: Story): TitleModel =
        TitleModel(
            title = story.title,
            editorsPickIndicatorEnable = false,
            selriTiaIndicatorEnable = getIsSelriTia(story),
            paidIndicatorEnable = paidIndicatorEnabled && articlePaywallDelegate?.isPaid(story) == true
        )

    /**
     * True when any extension is a SelriTiaSection, whatever its position or count.
     */
    private fun getIsSelriTia(story: Story): Boolean =
        story.extensions.any { it is StoryExtension.SelriTiaSection }
}
