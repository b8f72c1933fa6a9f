/*
 * Produces per-item DataRenderers, and as a RelatedDataRendererFactory it defaults
 * createRelatedDataRenderer to null, so implementers need only supply createDataRenderer.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

import android.view.View
import pl.lordator.android.lib.article.configuration.RelatedDataRenderer
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer

interface DataRendererFactory : RelatedDataRendererFactory {

    fun createDataRenderer(): DataRenderer

    /**
     * Implementers override this only when they also provide a related-data renderer.
     */
    override fun createRelatedDataRenderer(): RelatedDataRenderer? = null

    companion object {
        /** Renders nothing; the app configuration's default when the app gives no factory. */
        @JvmField
        val EMPTY: DataRendererFactory = object : DataRendererFactory {
            // Each call builds a new anonymous renderer whose inflate and render do nothing, so
            // the view keeps whatever it already shows.
            override fun createDataRenderer(): DataRenderer = object : DataRenderer {
                override fun inflate(view: View?) {}
                override fun render(content: BaseSneakPeekModel) {}
            }
        }
    }
}
