/*
 * Adds a disclaimer block to an article's blocks when the story has a disclaimer whose name
 * appears as a key in the given description map.
 */
package pl.lordator.android.lib.article.mapper

import app.article.Story
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel

class BaseDisclaimerDecorator : ArticleConfiguration.DisclaimerDecorator {
    /**
     * Takes the story's first disclaimer, in list order, whose name is a map key and returns that
     * key's text. Returns null when no disclaimer matches.
     */
    private fun Story.prepareDisclaimerText(descriptionsWithCodenames: Map<String, String>): String? =
        disclaimers.firstOrNull { descriptionsWithCodenames.keys.contains(it.name) }?.let { disclaimer ->
        descriptionsWithCodenames[disclaimer.name]
    }

    override fun decorate(
        descriptionsWithCodenames: Map<String, String>,
        story: Story,
        blocks: MutableList<BlockModel>
    ) {
        story.prepareDisclaimerText(descriptionsWithCodenames)?.apply {
            // With two or more blocks the disclaimer goes at index 1, so [a, b] becomes [a,
            // disclaimer, b]. Otherwise it is appended.
            if (blocks.size > 1) blocks.add(1, DisclaimerModel(this)) else blocks.add(DisclaimerModel(this))
        }
    }
}
