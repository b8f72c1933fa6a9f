package pl.lordator.android.lib.article.presentation.view.component.ads

import pl.lordator.android.lib.article.configuration.ArticleConfiguration

/**
 * An abstract strategy that builds an ad unit string from the configuration. Area, slot, position,
 * category and extra client data are all nullable, and the client data defaults to null.
 */
public abstract class AdUnitCreator {
    public abstract fun create(
        advertisement: ArticleConfiguration.Advertisement,
        adsArea: String?,
        slotName: String?,
        pos: Int?,
        category: String?,
        clientSpecificData: Map<String, String>? = null
    ): String
}
