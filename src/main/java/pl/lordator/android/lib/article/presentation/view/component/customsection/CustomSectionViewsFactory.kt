package pl.lordator.android.lib.article.presentation.view.component.customsection

import javax.inject.Inject

import pl.lordator.android.lib.article.configuration.ArticleConfiguration

/**
 * Factory building [CustomSectionViewRenderer]s for custom section views.
 */
internal class CustomSectionViewsFactory @Inject constructor(
        private val articleConfiguration: ArticleConfiguration
) {

    /**
     * Creates a renderer for each custom section view.
     *
     * @param customSectionViews custom section views to render
     * @return list of renderers, one per custom section view
     */
    private fun buildCustomSectionViewRenderers(customSectionViews: List<CustomSectionView>): List<CustomSectionViewRenderer> =
        customSectionViews.map { customSectionView ->

            CustomSectionViewRenderer(articleConfiguration).also {
                it.setCustomSectionView(customSectionView)
            }
        }.toList()

    var customSectionViews = listOf<CustomSectionView>()
        set(value) {
            field = value
            // Every assignment builds new renderers and replaces the old list. An empty list gives
            // an empty renderer list.
            renderers = buildCustomSectionViewRenderers(value)
        }

    /**
     * This stays null until customSectionViews is assigned, because the initial value does not go
     * through the setter.
     */
    var renderers: List<CustomSectionViewRenderer>? = null
}
