/*
 * Picks the view for an article custom section from its customSectionName: "tagline" gets a
 * TaglineCustomSection, and any other name gets a plain CustomSectionView on the same context.
 */
package app.article.sections

import android.content.Context
import pl.lordator.android.appcoral.configuration.sections.TaglineCustomSection
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionView
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider

class ArticleCustomSectionProvider : CustomSectionViewProvider() {

    override fun provide(context: Context): CustomSectionView = when (customSectionName) {
        "tagline" -> TaglineCustomSection(context)
        else -> CustomSectionView(context)
    }

    companion object
}
