/*
 * Provides no regular data renderer, only a renderer for related items that picks the title
 * typeface from the item's taxonomies. Magazine and agenda list codes are read from AppConfig when
 * the factory is created. The inner RelatedRenderer reaches them through its outer factory
 * instance. inflate has to run before render, because render does nothing while the title view is
 * null.
 */
package pl.lordator.android.appcoral.view

import android.view.View
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.R
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.containsAnyListItem
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory
import pl.lordator.android.lib.article.configuration.RelatedDataRenderer
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel
import pl.lordator.android.lib.typeface.TypefaceTextView

class RelatedDataRendererFactory : DataRendererFactory {
	/**
	 * The cast to List<String> is unchecked, so element types are not verified when the value is
	 * read.
	 */
	private val magazineListCodes: List<String> =
		AppConfig.read(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) as List<String>
	private val agendaListCodes: List<String> =
		AppConfig.read(BuildConfigInterface.LIST_EXTENDED_AGENDA) as List<String>

	/**
	 * Delegates to the EMPTY factory, so regular list items get its renderer.
	 */
	override fun createDataRenderer(): DataRenderer = DataRendererFactory.EMPTY.createDataRenderer()

	override fun createRelatedDataRenderer() = RelatedRenderer()

	inner class RelatedRenderer : RelatedDataRenderer {
		private var titleView: TypefaceTextView? = null

		// Keeps the view for later render calls, and if related_title is not found, titleView
		// stays null and render leaves the view alone.
		override fun inflate(view: View) {
			titleView = view.findViewById(R.id.related_title)
		}

		@Suppress("CyclomaticComplexMethod")
		override fun render(model: RelatedModel) {
			titleView?.let { titleView ->
				when {
					// The first matching branch wins, so the magazine check takes precedence: an
					// item matching both lists gets the bold face, not the extra light one.
					model.taxonomies.containsAnyListItem(magazineListCodes) ->
						titleView.typeface = titleView.getTypeface(R.string.typeface_jubilat_bold_roman)

					model.taxonomies.containsAnyListItem(agendaListCodes) ->
						titleView.typeface = titleView.getTypeface(R.string.typeface_jubilat_extra_light_roman)

					else -> titleView.typeface = titleView.getTypeface(R.string.apptemplate_typeface_bold)
				}
			}
		}
	}
}
